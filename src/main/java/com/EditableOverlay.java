/*
 * A single call, reset, puts the editor's overlay state back to rest.
 */
package com;

/**
 * Editor state that a tap on the canvas or a save puts back to rest.
 */
public interface EditableOverlay {

    void reset();
}
