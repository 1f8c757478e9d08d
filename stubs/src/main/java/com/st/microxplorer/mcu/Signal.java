// Stand-in for the host application: a signal of a peripheral.
package com.st.microxplorer.mcu;

public class Signal {
	private final String name;
	Pin mappedPin;

	Signal(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the pin the signal is mapped to, or null
	 */
	public Pin getMappedPin() {
		return mappedPin;
	}
}
