// Stand-in for CC (com.billy.cc, not served here): a component answering CC calls under its name; only the members this app calls.
package com.billy.cc.core.component;

public interface IComponent {
    String getName();

    /** Answers cc through CC.sendCCResult; returns true when that answer comes later. */
    boolean onCall(CC cc);
}
