/*
 * Creates a TakeTimeDialog for a given date at construction and shows it through the stored
 * FragmentManager under the tag "dialog". setListener returns the helper, so it can be chained
 * before showDialog.
 */
package com.valrorio.app.component.common.utils;

import android.support.v4.app.FragmentManager;

public class TakeTimeDialogHelper {
	private FragmentManager fragmentManager;
	private TakeTimeDialog dialog;
    private TakeTimeDialogHelper mInstance;
    
    
    public TakeTimeDialogHelper(FragmentManager manager, String year, String month, String day){
        this.fragmentManager = manager;
        dialog = TakeTimeDialog.getInstence(year, month, day);
    }

	
	public void showDialog(){
		dialog.show(fragmentManager, "dialog");
	}
	
	public TakeTimeDialogHelper setListener(TakeTimeDialog.OnTakeTimeListener listener){
		dialog.setOnTakeTimeListener(listener);
		return this;
		
	}
	
	
	
}
