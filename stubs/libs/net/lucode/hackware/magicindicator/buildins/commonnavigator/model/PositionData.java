// Stand-in for MagicIndicator (not served here): where one title lies in the navigator, and where its text lies.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mTop, mRight, mBottom, mContentLeft, mContentRight;
}
