/*
 * Shows an editable list of family members for the subsidy application and writes edits straight
 * back into the entities. onBindViewHolder does all the binding and leaves convert empty: it fills
 * relation, document type, name and ID number, and rows whose getDelete is true show the delete
 * area and take no input, while others get pickers and text watchers through setEvent. Watchers
 * are kept as view tags so removeWatcher can detach the old one before new text is set. Tapping
 * delete removes the row, redraws the list and calls the isShowDetele callback.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.entitiy.DictEntity;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.HouseSubsidiesFamilyEntity;
import com.valrorio.app.component.house.fragment.applySubsidiesFragment.HouseApplySubsidiesTwoFragment;
import com.valrorio.app.component.house.utils.DictSelectListener1;
import com.valrorio.app.component.house.utils.HouseSubsidiesApplyDialogs;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class HouseChildrenInfoAdp extends BaseQuickAdapter<HouseSubsidiesFamilyEntity, BaseViewHolder> {

    private FragmentManager fragmentManager;
    private WeakReference weakReference;
    /**
     * The same list the base adapter received, read here directly by position.
     */
    private List<HouseSubsidiesFamilyEntity> data;
    private HouseApplySubsidiesTwoFragment fragment;
    /**
     * Called after every delete, so it has to be set before the user can tap delete.
     */
    public isShowDetele showDetele;
    /**
     * These view fields point at the views of the row bound most recently; setEvent reads them
     * straight after onBindViewHolder assigns them.
     */
    private LineViewText lvtRelation;
    private LineViewText lvtDocumentType;
    private LineViewClearEdit lvtName;
    private LineViewClearEdit lvtIdNumber;
    private TextView tvDetele;
    private FrameLayout flDetele;

    public void setShowDetele(isShowDetele showDetele) {
        this.showDetele = showDetele;
    }

    public HouseChildrenInfoAdp(@Nullable List<HouseSubsidiesFamilyEntity> data, FragmentManager mFragmentManager, WeakReference weakReference, HouseApplySubsidiesTwoFragment fragment) {
        super(R.layout.house_children_info_item, data);
        this.fragmentManager = mFragmentManager;
        this.weakReference = weakReference;
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseSubsidiesFamilyEntity item) {

    }

    /**
     * Does not call super, so the row is bound entirely here and the empty convert is never
     * reached.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        HouseSubsidiesFamilyEntity item = data.get(position);
        lvtRelation = helper.getView(R.id.lvt_relation);
        lvtRelation.setText(item.getRelationName());
        lvtDocumentType = helper.getView(R.id.lvt_document_type);
        lvtDocumentType.setText(item.getCredentialsTypeName());
        lvtName = helper.getView(R.id.lvt_name);
        // Detaching the old watcher first keeps the setText below from writing this text into the
        // entity of the row the view showed before.
        removeWatcher(lvtName.getContentTextView(), R.id.lvt_name);
        lvtName.setText(item.getUserName());
        lvtIdNumber = helper.getView(R.id.lvt_id_number);
        removeWatcher(lvtIdNumber.getContentTextView(), R.id.lvt_id_number);
        lvtIdNumber.setText(item.getCredentialsNo());
        tvDetele = helper.getView(R.id.tv_detele);
        flDetele = helper.getView(R.id.fl_detele);

        // Rows whose getDelete is true are read-only and show the delete area; all others get
        // pickers and watchers from setEvent.
        if (item.getDelete()) {
            flDetele.setVisibility(View.VISIBLE);
            lvtIdNumber.getContentTextView().setClickable(false);
            lvtName.getContentTextView().setClickable(false);
            lvtDocumentType.setClickable(false);
            lvtRelation.setClickable(false);
        } else {
            flDetele.setVisibility(View.GONE);
            setEvent(position);
            lvtIdNumber.getContentTextView().setClickable(true);
            lvtName.getContentTextView().setClickable(true);
            lvtDocumentType.setClickable(true);
            lvtRelation.setClickable(true);
        }
        // Each bind subscribes a new click stream; position is the bind-time index, so a delete
        // tapped on row 2 removes data index 2 and then redraws every row.
        RxView.clicks(tvDetele).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getData().remove(position);
                notifyDataSetChanged();
                showDetele.show();
            }
        });
    }

    /**
     * Wires the row just bound through the current view fields; each callback looks its entity up
     * by the captured position and writes the choice or the text into it.
     */
    private void setEvent(int position) {
        HouseSubsidiesApplyDialogs applyDialogs = new HouseSubsidiesApplyDialogs(new WeakReference(mContext), fragmentManager);
        RxView.clicks(lvtRelation).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A choice stores both the code (value) and the shown text (label), then redraws
                // every row so the new name appears.
                applyDialogs.showRelationDialog(lvtRelation.getContentTextView(), new DictSelectListener1() {
                    @Override
                    public void onSelect(@NotNull DictEntity item) {
                        HouseSubsidiesFamilyEntity familyEntity = getItem(position);
                        familyEntity.setRelation(item.getValue());
                        familyEntity.setRelationName(item.getLabel());
                        notifyDataSetChanged();
                    }
                });
            }
        });
        RxView.clicks(lvtDocumentType).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A choice stores both the document type code and its shown label, then redraws
                // every row.
                applyDialogs.showChildrendocumentTypeDialog(lvtDocumentType.getContentTextView(), new DictSelectListener1() {
                    @Override
                    public void onSelect(@NotNull DictEntity item) {
                        HouseSubsidiesFamilyEntity familyEntity = getItem(position);
                        familyEntity.setCredentialsType(item.getValue());
                        familyEntity.setCredentialsTypeName(item.getLabel());
                        notifyDataSetChanged();

                    }
                });
            }
        });
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                HouseSubsidiesFamilyEntity familyEntity = getItem(position);
                // Stores the current text, keeping empty input as an empty string.
                familyEntity.setUserName(!TextUtils.isEmpty(editable.toString()) ? editable.toString() : "");
            }
        };
        lvtName.getContentTextView().addTextChangedListener(nameWatcher);
        // Tagging under the field's id lets removeWatcher find and detach this watcher on the next
        // bind.
        lvtName.getContentTextView().setTag(R.id.lvt_name, nameWatcher);
        TextWatcher idNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                HouseSubsidiesFamilyEntity familyEntity = getItem(position);
                familyEntity.setCredentialsNo(!TextUtils.isEmpty(editable.toString()) ? editable.toString() : "");

            }
        };
        lvtIdNumber.getContentTextView().addTextChangedListener(idNumberWatcher);
        // Tagged under its own id so the name and ID number watchers are removed separately.
        lvtIdNumber.getContentTextView().setTag(R.id.lvt_id_number, idNumberWatcher);
    }

    /**
     * Detaches the watcher stored under key, if there is one, and always clears the tag.
     */
    private void removeWatcher(TextView view, int key) {
        Object old = view.getTag(key);
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
        }
        view.setTag(key, null);
    }

    /**
     * Notified after a row has been removed with its delete button.
     */
    public interface isShowDetele {
        void show();
    }

}
