/*
 * Renders a record's processing steps as a progress track made of AuditProgressView rows. convert
 * is empty, so all binding happens in the overridden onBindViewHolder. It reads each step from
 * getData(), chooses the track markers by position through setIsCurrentComplete, and sets the
 * label from the operation name or the operation code. setNewData only forwards to the library
 * method.
 */
package com.valrorio.app.component.window.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.view.AuditProgressView;
import com.valrorio.app.component.window.R;
import com.valrorio.app.component.window.entity.RecordProcess;

import java.util.List;

public class RecordProcessAdapter extends BaseQuickAdapter<RecordProcess, BaseViewHolder> {

    /**
     * Used in onBindViewHolder to load the step label strings.
     */
    Context context;
    public RecordProcessAdapter(Context context) {
        super(R.layout.window_item_process);
        this.context = context;
    }

    @Override
    public void setNewData(@Nullable List<RecordProcess> data) {
        super.setNewData(data);
    }

    /**
     * Left empty because onBindViewHolder does the whole binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, RecordProcess item) {

    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RecordProcess recordProcess = getData().get(position);
        // 取出progressview进行标记
        AuditProgressView progressView = holder.getView(R.id.audit_progress) ;
        // 确定是否完成
        if(position == 0) {
            setIsCurrentComplete(recordProcess, progressView,"head");
        }else if(position+1 == getData().size()){
            setIsCurrentComplete(recordProcess, progressView,"");
        }else {
            setIsCurrentComplete(recordProcess, progressView,"tail");
        }
        // 设置步骤总数与时间
        progressView.setStepCount(getData().size());
        progressView.setText(recordProcess.getTime());
        progressView.setmTime("");
        // A non-null operation name wins. Otherwise codes 1 to 8 pick a string resource, and codes
        // 5, 6 and 8 also insert the step's number.
        if (recordProcess.getOperationName()!=null){
            progressView.setmState(recordProcess.getOperationName());
        }else {
            // 进度显示
            if (recordProcess.getOperation()==1){
                progressView.setmState(context.getString(R.string.window_record_details_process_1));
            }else if (recordProcess.getOperation()==2){
                progressView.setmState(context.getString(R.string.window_record_details_process_2));
            }else if (recordProcess.getOperation()==3){
                progressView.setmState(context.getString(R.string.window_record_details_process_3));
            }else if (recordProcess.getOperation()==4){
                progressView.setmState(context.getString(R.string.window_record_details_process_4));
            }else if (recordProcess.getOperation()==5){
                progressView.setmState(context.getString(R.string.window_record_details_process_5,recordProcess.getNumber()));
            }else if (recordProcess.getOperation()==6){
                progressView.setmState(context.getString(R.string.window_record_details_process_6,recordProcess.getNumber()));
            }else if (recordProcess.getOperation()==7){
                progressView.setmState(context.getString(R.string.window_record_details_process_7));
            }else if (recordProcess.getOperation()==8){
                progressView.setmState(context.getString(R.string.window_record_details_process_8,recordProcess.getNumber()));
            }
        }

    }

    private void setIsCurrentComplete(RecordProcess recordProcess, AuditProgressView progressView,String type) {
        // The "head" step is current-complete and marked first. The "" case, used for the last
        // step, is next-complete and marked last. The "tail" (middle) steps are neither complete
        // nor at either end.
        if ("head".equals(type)){
            progressView.setIsCurrentComplete(true);
            progressView.setIsNextComplete(false);
            progressView.setIsFirstStep(true);
            progressView.setIsLastStep(false);
        }else if ("tail".equals(type)){
            progressView.setIsCurrentComplete(false);
            progressView.setIsNextComplete(false);
            progressView.setIsFirstStep(false);
            progressView.setIsLastStep(false);
        }else {
            progressView.setIsCurrentComplete(false);
            progressView.setIsNextComplete(true);
            progressView.setIsFirstStep(false);
            progressView.setIsLastStep(true);
        }
        // Runs after the branch. A single step goes through "head" at position 0 and is then
        // marked both first and last.
        if (getData().size() == 1){
            progressView.setIsFirstStep(true);
            progressView.setIsLastStep(true);
        }
    }
}
