// Stand-in for the host application: its event bus, the current MCU and the undo support of the
// pin assignment.
package com.st.microxplorer.mxsystem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.undo.UndoableEditSupport;

import com.st.microxplorer.mcu.Mcu;

public class MxSystem {
	private static final MxSystem mxSystem = new MxSystem();
	private static Mcu mcu = new Mcu(new Properties());

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private final UndoableEditSupport undoSupport = new UndoableEditSupport(this);
	private final List<PropertyChangeEvent> heldEvents = new ArrayList<>();
	private boolean refreshing;

	public static MxSystem getMxSystem() {
		return mxSystem;
	}

	public static Mcu getMxMcu() {
		return mcu;
	}

	public static void setMxMcu(Mcu newMcu) {
		mcu = newMcu;
	}

	public UndoableEditSupport getUndoSupport() {
		return undoSupport;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void firePropertyChange(String name, Object oldValue, Object newValue) {
		PropertyChangeEvent event = new PropertyChangeEvent(this, name, oldValue, newValue);
		if (refreshing) {
			heldEvents.add(event);
		} else {
			changeSupport.firePropertyChange(event);
		}
	}

	/**
	 * While refreshing, events are held back; they are fired when the refresh ends.
	 */
	public void refreshing(boolean on) {
		refreshing = on;
		if (!on) {
			List<PropertyChangeEvent> events = new ArrayList<>(heldEvents);
			heldEvents.clear();
			events.forEach(changeSupport::firePropertyChange);
		}
	}
}
