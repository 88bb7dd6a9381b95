package com;

/**
 * An item on the editor canvas that can be the current selection.
 */
public interface SelectableItem {

    /** Shows (true) or hides (false) the item's selection controls. */
    void setActive(boolean active);
}
