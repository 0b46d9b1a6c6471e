/*
 * Supplies the first verification step's view, inflating user_fragment_verify_first once and
 * returning the same cached View on every later onCreateView call.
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

public class UserVerifyFirstFragment extends Fragment {
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {



        // The layout is inflated with a null root, so the container passed in is ignored and the
        // root's layout_ attributes are not applied from it.
        if (view == null) {
            view = inflater.inflate(R.layout.user_fragment_verify_first, null);
            return view;
        }else {
            return view;
        }
    }
}
