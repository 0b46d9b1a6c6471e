/*
 * Lists publicity details as a table whose header row appears only above the first entry. Every
 * row shows serial number, name, credential number and talent type.
 */
package com.valrorio.app.component.house.adpter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.house.R;
import com.valrorio.app.http.res.MobileHousePublicityResDetailDto;

import java.util.List;

/**
 * Describe: 详情也adpter
 */

public class HousePublicTableDetailsAdp extends BaseQuickAdapter<MobileHousePublicityResDetailDto, BaseViewHolder> {
  /**
   * Same list given to the base adapter; rows are read from it by position.
   */
  private List<MobileHousePublicityResDetailDto> detailDtos;

  public HousePublicTableDetailsAdp(@Nullable List<MobileHousePublicityResDetailDto> data) {
    super(R.layout.house_apply_public_table_details_item, data);
    this.detailDtos = data;
  }

  @Override
  protected void convert(BaseViewHolder helper, MobileHousePublicityResDetailDto item) {

  }

  /**
   * Replaces the base binding so that each row can tell whether it is first; convert is therefore
   * empty.
   */
  @Override
  public void onBindViewHolder(BaseViewHolder helper, int position) {
    MobileHousePublicityResDetailDto detailDto = detailDtos.get(position);

    // The header is shown on the first row and explicitly hidden on all others, because holders
    // are reused across positions.
    if (position == 0) {
      helper.setVisible(R.id.ll_title, true);
    } else {
      helper.getView(R.id.ll_title).setVisibility(View.GONE);
    }

    helper.setText(R.id.tv_number, detailDto.getSn());
    helper.setText(R.id.tv_apply_name, detailDto.getName());
    helper.setText(R.id.tv_id_crad, detailDto.getCredentialNo());
    helper.setText(R.id.tv_talent_category, detailDto.getTalentType());
  }
}
