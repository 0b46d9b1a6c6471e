/*
 * Keeps an EditText to money-style input by rewriting its text as the user types. Values above
 * 9999999 are replaced by 9999999, except when the type is "lvtTotalAmount". The decimal part is
 * cut to the set number of places (two by default), a lone "." becomes "0.", and a leading zero
 * may only be followed by ".". The setters return the watcher so calls can be chained. Each
 * setText call here changes the text again, so this method runs once more on the new text.
 */
package com.valrorio.app.component.house.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {

    private String type;

    private EditText editText;

    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher setDigits(int d) {
        this.digits = d;
        return this;
    }
    public MoneyTextWatcher setType(String type){
        this.type=type;
        return this;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            // a lone "." is not parseable; it is turned into "0." below
            if (!s.toString().trim().equals(".")
                    && !(Float.valueOf(s.toString()) <= 9999999f) && (TextUtils.isEmpty(type)||!type.equals("lvtTotalAmount"))) {
                editText.setText("9999999");
                editText.setSelection("9999999".length());
                return ;
            }
            if (s.toString().contains(".")) {
                // With two places, "3.456" has 5 - 1 - 1 = 3 places after the point, which is more
                // than 2, so it is cut to "3.45".
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // "05" is cut back to "0", while "0.5" is kept.
            if (s.toString().startsWith("0")&& s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {


    }

    @Override
    public void afterTextChanged(Editable s) {
    }


}
