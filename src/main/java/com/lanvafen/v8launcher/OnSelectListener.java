/*
 * Receives the position the user picked in SingleSelectActivity's list.
 */
package com.lanvafen.v8launcher;

public interface OnSelectListener {
	void onSelect(int index);
}
