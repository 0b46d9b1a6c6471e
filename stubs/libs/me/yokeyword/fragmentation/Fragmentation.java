// Stand-in for Fragmentation (me.yokeyword, not served here): the global settings installed at start; only the members this app calls.
package me.yokeyword.fragmentation;

public class Fragmentation {
    /** Stack view modes (the real library's debug view of the stack; kept as a setting here). */
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    static boolean sDebug;

    private final int stackViewMode;

    private Fragmentation(FragmentationBuilder builder) {
        stackViewMode = builder.stackViewMode;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private int stackViewMode = NONE;
        private boolean debug;

        public FragmentationBuilder stackViewMode(int mode) {
            stackViewMode = mode;
            return this;
        }

        /** With debug on, every start and pop is logged. */
        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            sDebug = debug;
            return new Fragmentation(this);
        }
    }
}
