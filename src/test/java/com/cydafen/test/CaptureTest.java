package com.cydafen.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 4 to 7, from Execute through the browser to the report, against the stand-in server and
 * its sample data. Chromium must run as a user other than root, with a window manager on the
 * display.
 */
public class CaptureTest {

	static Process server;
	static int port;
	Path folder;
	GuiRunner runner = new GuiRunner();

	@BeforeClass
	public static void startServer() throws Exception {
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		server = GuiRunner.startServer(port);
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void startWindow() throws Exception {
		folder = GuiRunner.workingFolder("config.properties", "TAFJXPath.properties", "TAFCXPath.properties", "Template.docx");
		Path config = folder.resolve("Config/config.properties");
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		Files.write(config, text.replace("localhost:8089", "localhost:" + port).getBytes(StandardCharsets.UTF_8));
		runner.start();
		runner.select("TAFJ", true);
		runner.type(2, "Report");
	}

	List<String> report() throws Exception {
		return GuiRunner.report(folder.resolve("Docs/Report.docx"));
	}

	void uncheck(String... boxes) throws Exception {
		for (String box : boxes) {
			runner.select(box, false);
		}
	}

	boolean logged(String text) throws Exception {
		return Files.readAllLines(folder.resolve("Config/Log.txt")).stream().anyMatch(line -> line.endsWith("- " + text));
	}

	@Test
	public void capturesEachRecordOfEachIdIntoOneReport() throws Exception {
		runner.type(1, "SSA001,SSA003");
		runner.type(3, "RTC-777");
		runner.execute();

		List<String> report = report();
		assertEquals("Scripting Results Document – RTC#RTC-777", report.get(0));
		Map<String, Integer> pictures = GuiRunner.picturesByCaption(report);
		for (String caption : new String[] { "SSA - SSA001", "SST.ID - SSA001-1", "SST.ID - SSA001-2",
				"SEAT.RESULTS - SSA001-1-A", "SEAT.RESULTS - SSA001-1-I", "SEAT.RESULTS - SSA001-2-R", "RF - RF001",
				"FV - FV001", "SSFO - SSFO001", "SSA - SSA003" }) {
			assertTrue(caption + " in " + report, pictures.getOrDefault(caption, 0) > 0);
		}
		// SSA001's department code sits below two page heights, so it takes three shots
		assertEquals(3, (int) pictures.get("SSA - SSA001"));
		assertTrue(Files.exists(folder.resolve("screenshot/SSA001~21.png")));
		try (XWPFDocument document = new XWPFDocument(new FileInputStream(folder.resolve("Docs/Report.docx").toFile()))) {
			assertEquals(1, document.getFooterList().size());
			assertEquals("Scripting Results Document – RTC#RTC-777", document.getFooterList().get(0).getText().trim());
		}
	}

	@Test
	public void anUncheckedBoxLeavesOutItsRecords() throws Exception {
		runner.type(1, "SSA001");
		runner.select("FV Capture", false);
		runner.execute();

		String report = report().toString();
		assertFalse(report, report.contains("FV - "));
		assertTrue(report, report.contains("RF - RF001, picture"));
		assertTrue(report, report.contains("SSFO - SSFO001, picture"));
	}

	@Test
	public void aMissingRecordIsLoggedAndTheReportStillComesOut() throws Exception {
		// SSA999 is not there at all: its run stops, and leaves SSA004's pages in the report
		runner.type(1, "SSA004,SSA999");
		runner.execute();

		List<String> log = Files.readAllLines(folder.resolve("Config/Log.txt"));
		String date = "\\w{3} \\w{3} \\d{2} \\d{2}:\\d{2}:\\d{2} \\w+ \\d{4}- ";
		assertTrue(log.toString(), log.stream().anyMatch(line -> line.matches(date + "Unable to capture screenshot for SST : SSA004-9")));
		assertTrue(log.toString(), log.stream().anyMatch(line -> line.matches(date + "Unable to Capture and Read RF : RF404")));
		assertTrue(report().toString(), report().contains("SSA - SSA004"));
		assertEquals(1, (int) GuiRunner.picturesByCaption(report()).get("SSA - SSA004"));
	}

	@Test
	public void aFailedFvLookupStillReadsTheSsfoOfTheSameRf() throws Exception {
		// A blank FV locator makes the FV lookup in RF001 fail
		Path tafj = folder.resolve("Config/TAFJXPath.properties");
		String text = new String(Files.readAllBytes(tafj), StandardCharsets.UTF_8);
		Files.write(tafj, text.replaceAll("FvXpath=.*", "FvXpath=").getBytes(StandardCharsets.UTF_8));
		uncheck("SSA Capture", "SST Capture", "SR Capture", "RF Capture", "FV Capture");
		runner.type(1, "SSA001");
		runner.execute();

		assertTrue(logged("Unable to Find FV in RF : RF001"));
		assertTrue(report().toString(), report().toString().contains("SSFO - SSFO001, picture"));
		assertTrue("the next RF is still read", logged("Unable to Capture and Read RF : RF404"));
	}

	@Test
	public void aSecondExecuteFillsInItsOwnNewReport() throws Exception {
		uncheck("SSA Capture", "SST Capture", "SR Capture", "RF Capture", "FV Capture", "SSFO Capture");
		runner.type(1, "SSA003");
		runner.execute();
		runner.type(2, "Second");
		runner.type(3, "RTC-2");
		runner.execute();

		assertEquals("Scripting Results Document – RTC#RTC-2", GuiRunner.report(folder.resolve("Docs/Second.docx")).get(0));
	}

	@Test
	public void sstEnquiryAddsAPicturePerResultPage() throws Exception {
		uncheck("SSA Capture", "SST Capture", "SR Capture", "RF Capture", "FV Capture", "SSFO Capture");
		// SSA002's four SSTs fill two pages; SSA003 has none
		runner.type(1, "SSA002,SSA003");
		runner.execute();

		List<String> report = report();
		assertEquals(report.toString(), 2, report.stream().filter(line -> line.equals("picture")).count());
		assertTrue(Files.exists(folder.resolve("screenshot/SSA0021.png")));
		assertTrue(Files.exists(folder.resolve("screenshot/SSA0022.png")));
		assertFalse(Files.exists(folder.resolve("screenshot/SSA0031.png")));
	}
}
