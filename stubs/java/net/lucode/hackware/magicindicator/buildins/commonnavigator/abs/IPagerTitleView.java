/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not
 * serve: one title of the navigator strip, told when its page becomes or stops being selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Unlike the library's title view, this has no onEnter or onLeave.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
