package com.cydafen.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Test;

/** Jobs 1 to 3: the window, Execute's checks and the environment's locators. */
public class GuiTest {

	static Properties load(Path file) throws Exception {
		Properties properties = new Properties();
		try (FileInputStream in = new FileInputStream(file.toFile())) {
			properties.load(in);
		}
		return properties;
	}

	@Test
	public void mainOpensTheWindowFilledFromTheConfig() throws Exception {
		System.setProperty("user.dir", GuiRunner.PROJECT.toString());
		Properties config = load(GuiRunner.PROJECT.resolve("Config/config.properties"));
		Gui.main(new String[0]);
		JFrame frame = null;
		for (int i = 0; i < 100 && frame == null; i++) {
			Thread.sleep(100);
			for (Frame shown : Frame.getFrames()) {
				if (shown.isShowing() && shown.getTitle().equals("Seat Documentation Tool")) {
					frame = (JFrame) shown;
				}
			}
		}
		assertTrue("window shown", frame != null);

		@SuppressWarnings("unchecked")
		JComboBox<String> browsers = GuiRunner.components(frame, JComboBox.class).get(0);
		assertEquals(Arrays.asList("chrome", "firefox"), Arrays.asList(browsers.getItemAt(0), browsers.getItemAt(1)));
		List<String> fields = new ArrayList<>();
		for (JTextField field : GuiRunner.components(frame, JTextField.class)) {
			fields.add(field.getText());
		}
		assertEquals(Arrays.asList(config.getProperty("T24Url"), config.getProperty("SSAid"), config.getProperty("FileName"),
				config.getProperty("RtcId")), fields);
		String[] flags = { "ssacapture", "sstcapture", "srcapture", "rfcapture", "fvcapture", "ssfocapture", "singlepagesr" };
		List<JCheckBox> boxes = GuiRunner.components(frame, JCheckBox.class);
		assertEquals(flags.length, boxes.size());
		for (int i = 0; i < flags.length; i++) {
			assertEquals(boxes.get(i).getText(), config.getProperty(flags[i]).equals("true"), boxes.get(i).isSelected());
		}
		for (JRadioButton environment : GuiRunner.components(frame, JRadioButton.class)) {
			assertFalse(environment.isSelected());
		}
	}

	@Test
	public void withoutConfigTheWindowSaysSo() throws Exception {
		GuiRunner.workingFolder();
		// The window is still built, with its fields empty
		new GuiRunner().start();
		assertEquals(Arrays.asList("Unable to read Config File"), GuiRunner.dialogs);
	}

	@Test
	public void executeStopsAtTheFirstEmptyFieldOrMissingEnvironment() throws Exception {
		Path folder = GuiRunner.workingFolder("config.properties", "TAFJXPath.properties", "TAFCXPath.properties");
		GuiRunner runner = new GuiRunner();
		runner.start();
		String[] messages = { "Browser URl cannot be Empty", "Enter SSA Ids Seperated by Comma", "Enter File Name", "Enter Defect Id" };
		for (int field = 0; field < messages.length; field++) {
			String text = runner.textField(field).getText();
			runner.type(field, "");
			GuiRunner.dialogs.clear();
			runner.execute();
			assertEquals(Arrays.asList("The Script Document will be created now", messages[field]), GuiRunner.dialogs);
			runner.type(field, text);
		}
		GuiRunner.dialogs.clear();
		runner.execute();
		assertEquals(Arrays.asList("The Script Document will be created now", "Please select the Environment TAFC or TAFJ"),
				GuiRunner.dialogs);
		assertFalse("nothing ran", Files.exists(folder.resolve("Config/Log.txt")));
	}

	@Test
	public void environmentTakesItsOwnLocatorFile() throws Exception {
		// Without Template.docx each run stops before the browser starts.
		Path folder = GuiRunner.workingFolder("config.properties", "TAFJXPath.properties", "TAFCXPath.properties");
		Properties tafc = load(folder.resolve("Config/TAFCXPath.properties"));
		Properties tafj = load(folder.resolve("Config/TAFJXPath.properties"));
		GuiRunner runner = new GuiRunner();
		runner.start();

		runner.select("TAFJ", true);
		runner.execute();
		assertEquals(tafj.getProperty("CommandLineXpath"), RequiredProperties.CommandLineXpath);
		assertEquals(tafj.getProperty("signinxpath"), RequiredProperties.signinxpath);

		// The last choice counts: TAFC unchecks TAFJ
		runner.select("TAFC", true);
		runner.execute();
		assertEquals(tafc.getProperty("CommandLineXpath"), RequiredProperties.CommandLineXpath);
		assertEquals(tafc.getProperty("signinxpath"), RequiredProperties.signinxpath);

		runner.select("TAFJ", true);
		Files.delete(folder.resolve("Config/TAFJXPath.properties"));
		GuiRunner.dialogs.clear();
		runner.execute();
		assertTrue(GuiRunner.dialogs.toString(), GuiRunner.dialogs.contains("Unable to read TAFJXpath File"));
	}
}
