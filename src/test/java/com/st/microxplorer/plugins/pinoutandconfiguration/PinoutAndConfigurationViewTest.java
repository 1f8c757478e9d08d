/*
 * Drives the plug-in view end to end. The start method launches the program with a sample project,
 * fetches the view from the plug-in registry and collects every MxSystem property event into a
 * shared list. Each test acts on the Swing event thread through onEdt, by menu clicks, list
 * selections, fired events and divider moves. It then inspects private split panes, buttons and
 * panels read by reflection. All tests share one view and one MCU, so state carries over: test08
 * reloads the saved sample project and test10 ends with an undo.
 */
package com.st.microxplorer.plugins.pinoutandconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.st.microxplorer.maingui.MainPanel;
import com.st.microxplorer.maingui.STM32CubeMX;
import com.st.microxplorer.mcu.Pin;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugin.PluginManage;
import com.st.microxplorer.stobjects.STToggleButton;

/**
 * The program started once, as its main does, with the sample project; the view driven on the
 * event thread. The tests run in the order of their names.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PinoutAndConfigurationViewTest {
	/**
	 * Expected text report of the sample project: a peripheral table, three blank lines, then a
	 * pin table, ending with a line separator; test06 and the reload in test08 both compare
	 * against it whole.
	 */
	private static final String SAMPLE_REPORT = String.join(System.lineSeparator(),
			"PERIPHERALS\tMODES\tFUNCTIONS\tPINS",
			"ADC1\tIN0\tADC1_IN0\tPA0",
			"ADC2\tIN0\tADC2_IN0\tPA0",
			"SYS:Debug\tSerial Wire\tSYS_JTMS-SWDIO\tPA13",
			"SYS:Debug\tSerial Wire\tSYS_JTCK-SWCLK\tPA14",
			"USART1\tAsynchronous\tUSART1_TX\tPA9",
			"USART1\tAsynchronous\tUSART1_RX\tPA10",
			"", "", "",
			"Pin Nb\tPINs\tFUNCTIONs\tLABELs",
			"14\tPA0\tADC1_IN0 ADC2_IN0\t",
			"42\tPA9\tUSART1_TX\tDEBUG_TX",
			"43\tPA10\tUSART1_RX\t",
			"46\tPA13\tSYS_JTMS-SWDIO\t",
			"49\tPA14\tSYS_JTCK-SWCLK\t",
			"58\tPB6*\tI2C1_SCL\t", "");

	/**
	 * Set once in start and used by every test.
	 */
	private static PinoutAndConfigurationView view;
	/**
	 * Every MxSystem event since start; a test clears it just before the action it checks, so
	 * index 0 is that action's first event.
	 */
	private static final List<PropertyChangeEvent> events = new ArrayList<>();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void start() throws Exception {
		PinoutAndConfigurationView.main(new String[] { "stubs/sample-project.properties" });
		view = (PinoutAndConfigurationView) PluginManage.getPlugin("Pinout & Configuration");
		MxSystem.getMxSystem().addPropertyChangeListener(events::add);
		// An empty task whose only use is onEdt's drain of the event queue, so work queued by the
		// start has run before the first test.
		onEdt(() -> null);
	}

	@Test
	public void test01Start() throws Exception {
		MainPanel mainPanel = STM32CubeMX.getIMainFrame().getMainPanel();
		// The view's component must be the content of the tab titled with the plug-in's name.
		assertSame(view.getUI(), mainPanel.getComponentAt(mainPanel.indexOfTab("Pinout & Configuration")));
		// With no IP selected at start, the mode/configuration side is collapsed to 0.
		assertEquals(0, this.<JSplitPane>field("sp_ModeConf_PinoutSystem").getDividerLocation());
		assertPinoutFillsItsPane();
		assertEquals(Arrays.asList("Select Components", "Manage Software Packs"), itemTexts(view.m_addSWMenu));
		assertEquals(Arrays.asList("Undo Mode and pinout", "Redo Mode and pinout", "Clear Pinouts", "Layout reset",
				"Restore default IP configuration"), itemTexts(view.m_pinoutMenu));
		// Each pinout row is one label, "position   pin   signal   label" with three spaces
		// between columns; DEBUG_TX is PA9's label in the project.
		assertTrue(pinoutRows().contains("42   PA9   USART1_TX   DEBUG_TX"));
	}

	@Test
	public void test02PinoutAndSystemViews() throws Exception {
		JSplitPane pane = field("sp_PinoutAndSystemViews");
		// Task 2 shows the system view (divider at 0, system button selected); task 1 returns to
		// the pinout view filling its pane.
		onEdt(() -> view.getSpecificTask(2, null));
		assertEquals(0, pane.getDividerLocation());
		assertTrue(this.<STToggleButton>field("b_systemView").isSelected());
		onEdt(() -> view.getSpecificTask(1, null));
		assertPinoutFillsItsPane();
		// Left by the user in the middle from the pinout edge, then at a fifth: it stays there
		int range = pane.getWidth() - pane.getDividerSize();
		for (int place : new int[] { range / 2, range / 5 }) {
			onEdt(() -> {
				pane.setDividerLocation(place);
				return null;
			});
			// A tolerance of 1 allows for rounding; while the divider is between the two edges,
			// neither view button may be enabled.
			assertEquals(place, pane.getDividerLocation(), 1);
			assertFalse(this.<STToggleButton>field("b_pinoutView").isEnabled());
			assertFalse(this.<STToggleButton>field("b_systemView").isEnabled());
		}
		// Back at the far edge, the pinout button must be selected again.
		onEdt(() -> {
			pane.setDividerLocation(range);
			return null;
		});
		assertPinoutFillsItsPane();
	}

	@Test
	public void test03IpSelection() throws Exception {
		JSplitPane modeConfigPinoutSystem = field("sp_ModeConf_PinoutSystem");
		JSplitPane modeConfig = field("sp_ModeConfig");
		JPanel tabConfigPanel = field("tabConfigPanel");
		// Reset Layout with no IP selected, then the first IP opens the default layout
		clickPinoutMenu("Layout reset");
		select("USART1");
		assertEquals("USART1 Mode and Configuration", this.<JLabel>field("titleModeAndConfigLabel").getText());
		// The first panel of the configuration tab lists each mapped signal as "signal : pin".
		assertTrue(labelTexts((JPanel) tabConfigPanel.getComponent(0)).contains("USART1_TX : PA9"));
		assertDefaultLayout();

		events.clear();
		// The restore event carries the selected IP as its old value.
		clickPinoutMenu("Restore default IP configuration");
		assertEquals("Event_PluginMaster_Restore", events.get(0).getPropertyName());
		assertEquals("USART1", events.get(0).getOldValue());

		select("I2C1");
		assertEquals(0, modeConfig.getDividerLocation());
		// Clearing the selection must collapse the mode/configuration side again, as at start.
		select(null);
		assertEquals(0, modeConfigPinoutSystem.getDividerLocation());
		assertPinoutFillsItsPane();

		select("USART1");
		onEdt(() -> {
			// With USART1 still selected, a project change must leave the tab panel with a single
			// component.
			MxSystem.getMxSystem().firePropertyChange("EventMxSystemChangeProject", null, null);
			return null;
		});
		assertEquals(1, tabConfigPanel.getComponentCount());
	}

	@Test
	public void test04ResetLayout() throws Exception {
		JSplitPane main = field("mainSplitPanel");
		select("USART1");
		onEdt(() -> {
			// Moves three dividers and switches to the system view, so the reset has every part of
			// the layout to restore.
			main.setDividerLocation(150);
			this.<JSplitPane>field("sp_ModeConfig").setDividerLocation(100);
			this.<JSplitPane>field("sp_ModeConf_PinoutSystem").setDividerLocation(400);
			return view.getSpecificTask(2, null);
		});
		clickPinoutMenu("Layout reset");
		// The expected selection divider is the panel's preferred width as a share of DimX,
		// applied to the main pane's range; e.g. 280/1400 = .2 of a 1000 range gives 200.
		double selectionRatio = (double) view.selectionPanel.getPreferredSize().width / view.DimX;
		assertEquals((int) ((main.getWidth() - main.getDividerSize()) * selectionRatio), main.getDividerLocation(), 1);
		assertDefaultLayout();
	}

	@Test
	public void test05ConfigurationError() throws Exception {
		MainPanel mainPanel = STM32CubeMX.getIMainFrame().getMainPanel();
		int tab = mainPanel.indexOfTab("Pinout & Configuration");
		// The old and new values differ on purpose, since PropertyChangeSupport drops an event
		// whose old and new values are equal and not null; true sets a tab icon and false removes
		// it.
		fire("EventGuiConfigurationError", false, true);
		assertNotNull(mainPanel.getIconAt(tab));
		fire("EventGuiConfigurationError", true, false);
		assertNull(mainPanel.getIconAt(tab));
	}

	@Test
	public void test06TextReport() throws Exception {
		assertEquals(SAMPLE_REPORT, textReport());
	}

	@Test
	public void test07PdfReport() throws Exception {
		// Renders into an in-memory PDF as chapter 1, then extracts page 1; the assertion message
		// prints the text when it fails.
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document document = new Document();
		PdfWriter.getInstance(document, pdf);
		document.open();
		view.generatePdfReport(document, 1);
		document.close();
		String text = new PdfTextExtractor(new PdfReader(pdf.toByteArray())).getTextFromPage(1);
		assertTrue(text, text.contains("Pinout Configuration"));
		assertTrue(text, text.contains("DEBUG_TX"));
	}

	@Test
	public void test08SaveAndLoad() throws Exception {
		// Both files live in the TemporaryFolder rule's folder, which is deleted after the test.
		File saved = folder.newFile();
		File other = folder.newFile();
		// A project that maps only PB1, to TIM3_CH4 in mode PWM CH4; loading it must replace the
		// whole assignment, so the pinout shows one row.
		Files.write(other.toPath(), Arrays.asList("PB1.Position=27", "PB1.Signal=TIM3_CH4", "PB1.Mode=PWM CH4"));
		onEdt(() -> {
			// Saving first keeps the sample assignment so that it can be restored below.
			view.saveConfig(saved.getPath());
			view.loadConfig(other.getPath());
			return null;
		});
		// The report row reads peripheral, mode, function, pin.
		assertTrue(textReport().contains("TIM3\tPWM CH4\tTIM3_CH4\tPB1"));
		assertEquals(Arrays.asList("27   PB1   TIM3_CH4   "), pinoutRows());
		onEdt(() -> {
			view.loadConfig(saved.getPath());
			return null;
		});
		// Reloading the saved file must give back the exact sample report, so later tests see the
		// sample project again.
		assertEquals(SAMPLE_REPORT, textReport());
	}

	@Test
	public void test09SoftwarePacksAndLeaving() throws Exception {
		StringWriter log = new StringWriter();
		// Captures the info lines that the logging plug-ins write; SimpleLayout prints each line
		// as "INFO - message".
		Logger.getRootLogger().addAppender(new WriterAppender(new SimpleLayout(), log));
		onEdt(() -> {
			item(view.m_addSWMenu, "Select Components").doClick();
			item(view.m_addSWMenu, "Manage Software Packs").doClick();
			return null;
		});
		// The three tasks must reach the plug-ins in this order, with these task numbers.
		assertTrue(log.toString(), log.toString().contains("AnalyticsPlugin task 0 selectAdditionalSw"
				+ System.lineSeparator() + "INFO - ThirdParty task 11 null" + System.lineSeparator()
				+ "INFO - Updater task 29 null"));

		events.clear();
		// The first event after leaving and returning must be the leave event.
		onEdt(() -> {
			view.deactivatePlugin();
			view.activatePlugin();
			return null;
		});
		assertEquals("EventGuiLeavePinoutAndConfiguration", events.get(0).getPropertyName());
	}

	@Test
	public void test10UndoRedo() throws Exception {
		// The same Pin object is checked after undo and redo, so both must change the existing
		// pins rather than build a new MCU.
		Pin pa9 = MxSystem.getMxMcu().getPins().get(2);
		clickPinoutMenu("Clear Pinouts");
		assertTrue(MxSystem.getMxMcu().getPins().stream().allMatch(Pin::isFree));
		// Clearing removes the signal but keeps the label, leaving an empty signal column.
		assertTrue(pinoutRows().contains("42   PA9      DEBUG_TX"));
		clickPinoutMenu("Undo Mode and pinout");
		assertEquals("USART1_TX", pa9.getMappedSignals().get(0).getName());
		assertTrue(pinoutRows().contains("42   PA9   USART1_TX   DEBUG_TX"));
		clickPinoutMenu("Redo Mode and pinout");
		assertTrue(pa9.isFree());
		// Undoes the redo so the sample assignment is in place again.
		clickPinoutMenu("Undo Mode and pinout");
	}

	/**
	 * Mode panel on half its pane, mode/configuration pane on 45% of the view, pinout view filling its pane.
	 */
	private void assertDefaultLayout() throws Exception {
		JSplitPane modeConfig = field("sp_ModeConfig");
		JSplitPane modeConfigPinoutSystem = field("sp_ModeConf_PinoutSystem");
		// A tolerance of 1 allows for int truncation; e.g. height 801 with a 5-pixel divider gives
		// (801 - 5) / 2 = 398.
		assertEquals((modeConfig.getHeight() - modeConfig.getDividerSize()) / 2, modeConfig.getDividerLocation(), 1);
		assertEquals((int) ((modeConfigPinoutSystem.getWidth() - modeConfigPinoutSystem.getDividerSize()) * .45),
				modeConfigPinoutSystem.getDividerLocation(), 1);
		assertPinoutFillsItsPane();
	}

	private void assertPinoutFillsItsPane() throws Exception {
		JSplitPane pane = field("sp_PinoutAndSystemViews");
		// Exact, without tolerance: filling means the divider sits at its largest location.
		assertEquals(pane.getWidth() - pane.getDividerSize(), pane.getDividerLocation());
		assertTrue(this.<STToggleButton>field("b_pinoutView").isSelected());
	}

	private static void select(String ip) throws Exception {
		// The selection panel's first component is a scroll pane whose view is the list of IP
		// names.
		JScrollPane scrollPane = (JScrollPane) view.selectionPanel.getComponent(0);
		@SuppressWarnings("unchecked")
		JList<String> list = (JList<String>) scrollPane.getViewport().getView();
		onEdt(() -> {
			if (ip == null) {
				list.clearSelection();
			} else {
				// JList does nothing when the value is already selected, so no selection event
				// fires; a name not in the list clears the selection.
				list.setSelectedValue(ip, false);
			}
			return null;
		});
	}

	private static void fire(String name, Object oldValue, Object newValue) throws Exception {
		onEdt(() -> {
			MxSystem.getMxSystem().firePropertyChange(name, oldValue, newValue);
			return null;
		});
	}

	private static String textReport() {
		StringWriter report = new StringWriter();
		view.generateTextReport(new PrintWriter(report));
		return report.toString();
	}

	private List<String> pinoutRows() throws Exception {
		// Every component of this panel must be a JLabel, because labelTexts casts each one.
		return labelTexts(field("mainPinOutPanel"));
	}

	private static List<String> labelTexts(JPanel panel) {
		return Arrays.stream(panel.getComponents()).map(c -> ((JLabel) c).getText()).collect(Collectors.toList());
	}

	private static List<String> itemTexts(JMenu menu) {
		// getMenuComponents also returns separators, so only menu items are kept, in menu order.
		return Arrays.stream(menu.getMenuComponents()).filter(c -> c instanceof JMenuItem)
				.map(c -> ((JMenuItem) c).getText()).collect(Collectors.toList());
	}

	private static void clickPinoutMenu(String text) throws Exception {
		onEdt(() -> {
			item(view.m_pinoutMenu, text).doClick();
			return null;
		});
	}

	private static JMenuItem item(JMenu menu, String text) {
		for (Component c : menu.getMenuComponents()) {
			// The first item with exactly this text wins; a missing item fails the test through
			// the AssertionError.
			if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(text)) {
				return (JMenuItem) c;
			}
		}
		throw new AssertionError("no item " + text);
	}

	@SuppressWarnings("unchecked")
	private <T> T field(String name) throws Exception {
		// getDeclaredField finds only fields declared on the view class itself, not inherited
		// ones.
		Field field = PinoutAndConfigurationView.class.getDeclaredField(name);
		field.setAccessible(true);
		// The cast is unchecked, so a wrong T fails with ClassCastException at the caller.
		return (T) field.get(view);
	}

	/**
	 * Runs the task on the event thread, then lets the divider moves it queued run.
	 */
	private static <T> T onEdt(Callable<T> task) throws Exception {
		// The FutureTask carries the result back; future.get rethrows a failure of the task as an
		// ExecutionException.
		FutureTask<T> future = new FutureTask<>(task);
		SwingUtilities.invokeAndWait(future);
		// Twenty empty round trips let runnables queued by the task, and those they queue in turn,
		// run first; a chain deeper than twenty is not waited for.
		for (int i = 0; i < 20; i++) {
			SwingUtilities.invokeAndWait(() -> { });
		}
		return future.get();
	}
}
