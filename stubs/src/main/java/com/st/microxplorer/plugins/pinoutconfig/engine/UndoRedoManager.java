// Stand-in for the host application: the undo manager of the pin assignment, which listens to the
// edits posted on MxSystem.
package com.st.microxplorer.plugins.pinoutconfig.engine;

import javax.swing.JMenuItem;
import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.UndoManager;

import com.st.microxplorer.mxsystem.MxSystem;

public class UndoRedoManager extends UndoManager {
	private JMenuItem undoMenu, redoMenu;

	public UndoRedoManager() {
		MxSystem.getMxSystem().getUndoSupport().addUndoableEditListener(this);
	}

	public void setUndoLimit(int limit) {
		setLimit(limit);
	}

	/**
	 * The two items undo and redo, each enabled only when it can act.
	 */
	public void setUndoRedoMenus(JMenuItem undo, JMenuItem redo) {
		undoMenu = undo;
		redoMenu = redo;
		undo.addActionListener(e -> undo());
		redo.addActionListener(e -> redo());
		updateMenus();
	}

	/**
	 * Drops the history.
	 */
	public void startSession() {
		discardAllEdits();
		updateMenus();
	}

	@Override
	public synchronized void undoableEditHappened(UndoableEditEvent e) {
		super.undoableEditHappened(e);
		updateMenus();
	}

	@Override
	public synchronized void undo() {
		super.undo();
		updateMenus();
	}

	@Override
	public synchronized void redo() {
		super.redo();
		updateMenus();
	}

	private void updateMenus() {
		if (undoMenu != null) {
			undoMenu.setEnabled(canUndo());
			redoMenu.setEnabled(canRedo());
		}
	}
}
