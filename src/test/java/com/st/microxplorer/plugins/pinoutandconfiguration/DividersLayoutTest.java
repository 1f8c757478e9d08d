/*
 * Checks the rule of updateDividersLayout that the test expects: a -1 number or a null name keeps
 * the current value, while 0 or an empty name replaces it.
 */
package com.st.microxplorer.plugins.pinoutandconfiguration;

import static org.junit.Assert.assertEquals;

import javax.swing.JSplitPane;

import org.junit.Test;

public class DividersLayoutTest {
	@Test
	public void updateKeepsOnMinusOneAndNullAndReplacesOnZeroAndEmpty() {
		DividersLayout layout = new DividersLayout("default", .1, .2, .3, .4, JSplitPane.HORIZONTAL_SPLIT,
				JSplitPane.HORIZONTAL_SPLIT, JSplitPane.VERTICAL_SPLIT, JSplitPane.VERTICAL_SPLIT);
		// Keep and replace alternate after the name, so location 1 stays at .1, location 2 becomes
		// 0, orientation 3 stays VERTICAL_SPLIT and orientation 4 becomes 0.
		layout.updateDividersLayout(null, -1, 0, -1, 0, -1, 0, -1, 0);
		assertEquals("default", layout.getNameLayout());
		assertEquals(.1, layout.getLocDiv1(), 0);
		assertEquals(0, layout.getLocDiv2(), 0);
		assertEquals(JSplitPane.VERTICAL_SPLIT, layout.getOrientation3());
		assertEquals(0, layout.getOrientation4());
		layout.updateDividersLayout("", -1, -1, -1, -1, -1, -1, -1, -1);
		assertEquals("", layout.getNameLayout());
	}
}
