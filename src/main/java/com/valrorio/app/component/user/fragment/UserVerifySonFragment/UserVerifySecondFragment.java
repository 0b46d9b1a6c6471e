/*
 * Supplies the second verification step's view, inflating user_fragment_verify_two only on the
 * first onCreateView call and returning that cached View afterwards.
 */
package com.valrorio.app.component.user.fragment.UserVerifySonFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.component.user.R;

public class UserVerifySecondFragment extends Fragment {
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A null root means the container is ignored and the layout root's layout_ parameters are
        // not applied from it.
        if (view == null) {
            view = inflater.inflate(R.layout.user_fragment_verify_two, null);
            return view;
        }else {
            return view;
        }

    }
}
