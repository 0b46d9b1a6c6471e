// Stand-in for Fragmentation (me.yokeyword, not served here): a fragment that takes part in the fragment stack; only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    /** Launch modes of start(fragment, launchMode). */
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    /** Returns true when the fragment handled the back press itself. */
    boolean onBackPressedSupport();

    /** The answer of a fragment started with startForResult, delivered when that fragment is popped. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
