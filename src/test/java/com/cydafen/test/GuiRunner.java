package com.cydafen.test;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

/**
 * Drives the window as a user does: types into its fields, sets its boxes and clicks Execute. It
 * closes each dialog the window shows and keeps its text.
 */
class GuiRunner {

	static final Path PROJECT = Paths.get("").toAbsolutePath();
	static final List<String> dialogs = new CopyOnWriteArrayList<>();
	JFrame frame;

	static {
		Thread closer = new Thread(() -> {
			Set<Window> seen = new HashSet<>();
			while (true) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing() && seen.add(window)) {
						JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
						dialogs.add(String.valueOf(pane.getMessage()).trim());
						SwingUtilities.invokeLater(window::dispose);
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.setDaemon(true);
		closer.start();
	}

	/**
	 * Makes a working folder, with the named files of the project's Config/ and the chromedriver
	 * link, and points user.dir at it.
	 */
	static Path workingFolder(String... configFiles) throws IOException {
		Path folder = Files.createTempDirectory("seat");
		Files.createDirectories(folder.resolve("Config"));
		for (String name : configFiles) {
			Files.copy(PROJECT.resolve("Config").resolve(name), folder.resolve("Config").resolve(name));
		}
		Files.createDirectories(folder.resolve("Server"));
		Files.createSymbolicLink(folder.resolve("Server/chromedriver.exe"), Paths.get("/usr/bin/chromedriver"));
		System.setProperty("user.dir", folder.toString());
		return folder;
	}

	/** Starts the stand-in bank server on a free port with the sample data, and waits for it. */
	static Process startServer(int port) throws Exception {
		Process server = new ProcessBuilder("java", "stubs/BankServer.java", String.valueOf(port), "stubs/sample-data.txt")
				.directory(PROJECT.toFile()).inheritIO().start();
		for (int i = 0; i < 600; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return server;
			} catch (IOException notYet) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("stand-in server did not start");
	}

	void start() throws Exception {
		dialogs.clear();
		Gui[] gui = new Gui[1];
		SwingUtilities.invokeAndWait(() -> gui[0] = new Gui());
		Field field = Gui.class.getDeclaredField("frame");
		field.setAccessible(true);
		frame = (JFrame) field.get(gui[0]);
	}

	/** The index-th text field: 0 URL, 1 SSA IDs, 2 File Name, 3 Defect ID. */
	JTextField textField(int index) {
		return components(frame, JTextField.class).get(index);
	}

	AbstractButton button(String text) {
		for (AbstractButton button : components(frame, AbstractButton.class)) {
			if (button.getText().equals(text)) {
				return button;
			}
		}
		throw new IllegalArgumentException(text);
	}

	void type(int field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> textField(field).setText(text));
	}

	void select(String box, boolean selected) throws Exception {
		SwingUtilities.invokeAndWait(() -> button(box).setSelected(selected));
	}

	/** Clicks Execute and returns when its listener has finished. */
	void execute() throws Exception {
		AbstractButton execute = button("Execute");
		SwingUtilities.invokeAndWait(() -> execute.dispatchEvent(
				new MouseEvent(execute, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
	}

	static <T> List<T> components(JFrame frame, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : frame.getContentPane().getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
		}
		return found;
	}

	/** The report's paragraphs in order: each text that is not empty, and "picture" for each picture. */
	static List<String> report(Path docx) throws IOException {
		List<String> lines = new ArrayList<>();
		try (XWPFDocument document = new XWPFDocument(new FileInputStream(docx.toFile()))) {
			for (XWPFParagraph paragraph : document.getParagraphs()) {
				if (!paragraph.getText().isEmpty()) {
					lines.add(paragraph.getText());
				}
				for (XWPFRun run : paragraph.getRuns()) {
					for (int i = 0; i < run.getEmbeddedPictures().size(); i++) {
						lines.add("picture");
					}
				}
			}
		}
		return lines;
	}

	/** The number of pictures after each caption of the report. */
	static Map<String, Integer> picturesByCaption(List<String> report) {
		Map<String, Integer> pictures = new LinkedHashMap<>();
		String caption = "";
		for (String line : report) {
			if (line.equals("picture")) {
				pictures.merge(caption, 1, Integer::sum);
			} else {
				caption = line;
			}
		}
		return pictures;
	}
}
