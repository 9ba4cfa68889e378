package support;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import table.SortableTable;

/**
 * Presses the program's menu items and buttons and answers the dialogs they open, as a user
 * would: a file chooser takes the next queued File or File[], an input dialog the next queued
 * String, and CANCEL cancels either; a colour chooser takes the next queued Color; message
 * dialogs are recorded and closed.
 */
public final class Gui {

    public static final Object CANCEL = new Object();

    private static final LinkedList<Object> answers = new LinkedList<>();
    private static final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    private static final Map<Window, Boolean> handled = new WeakHashMap<>();

    static {
        SwingUtilities.invokeLater(() -> new Timer(30, e -> answerDialogs()).start());
    }

    private Gui() {
    }

    public static synchronized void answer(Object... next) {
        Collections.addAll(answers, next);
    }

    public static List<String> messages() {
        return messages;
    }

    /** Builds a window on the event thread and shows it. */
    public static <T extends Window> T show(Supplier<T> make) throws Exception {
        List<T> made = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> made.add(make.get()));
        SwingUtilities.invokeAndWait(() -> made.get(0).setVisible(true));
        return made.get(0);
    }

    /** Clears the queue and the messages, and closes every window. */
    public static void reset() throws Exception {
        synchronized (Gui.class) {
            answers.clear();
        }
        messages.clear();
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    /** Presses the item at the menu path, e.g. click(frame, "Tools", "Sort Lines", "Left Window"). */
    public static void click(JFrame frame, String... path) throws Exception {
        press(item(frame.getJMenuBar(), path));
    }

    /** Presses a button (or item) on the event thread and returns once its action has run. */
    public static void press(AbstractButton button) throws Exception {
        SwingUtilities.invokeAndWait(button::doClick);
    }

    public static AbstractButton item(JMenuBar bar, String... path) {
        Component[] level = bar.getComponents();
        for (int i = 0; i < path.length; i++) {
            AbstractButton found = null;
            for (Component c : level) {
                if (c instanceof AbstractButton && path[i].equals(((AbstractButton) c).getText())) found = (AbstractButton) c;
            }
            if (found == null) throw new AssertionError("no menu item " + path[i]);
            if (i == path.length - 1) return found;
            level = ((JMenu) found).getMenuComponents();
        }
        throw new AssertionError("empty path");
    }

    /** Selects item in the window's combo box that lists the given entry. */
    public static void choose(JFrame frame, String listed, Object item) throws Exception {
        for (JComboBox box : all(frame.getContentPane(), JComboBox.class)) {
            if (((DefaultComboBoxModel) box.getModel()).getIndexOf(listed) >= 0) SwingUtilities.invokeAndWait(() -> box.setSelectedItem(item));
        }
    }

    public static JButton buttonWithTip(Container root, String tip) {
        for (JButton b : all(root, JButton.class)) {
            if (tip.equals(b.getToolTipText())) return b;
        }
        throw new AssertionError("no button " + tip);
    }

    public static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** The first showing frame of the type, waiting for it to appear. */
    public static <T extends Frame> T frame(Class<T> type) throws Exception {
        waitFor(() -> showing(type) != null);
        return showing(type);
    }

    private static <T extends Frame> T showing(Class<T> type) {
        for (Frame f : Frame.getFrames()) {
            if (type.isInstance(f) && f.isShowing()) return type.cast(f);
        }
        return null;
    }

    /** The rows of the newest SortableTable window, each "item:frequency", in its order. */
    public static List<String> tableRows() throws Exception {
        JTable table = all(frame(SortableTable.class).getContentPane(), JTable.class).get(0);
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) rows.add(table.getValueAt(r, 0) + ":" + table.getValueAt(r, 1));
        return rows;
    }

    public static File write(File file, String text, String charset) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(charset));
        return file;
    }

    public static String read(File file, String charset) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), Charset.forName(charset));
    }

    private static synchronized Object next() {
        return answers.isEmpty() ? CANCEL : answers.removeFirst();
    }

    private static void answerDialogs() {
        for (Window w : Window.getWindows()) {
            if (!(w instanceof JDialog) || !w.isShowing() || handled.containsKey(w)) continue;
            List<JColorChooser> colours = all((JDialog) w, JColorChooser.class);
            // a user answers a colour dialog once it has taken focus
            if (!colours.isEmpty() && !w.isFocused()) continue;
            List<JFileChooser> choosers = all((JDialog) w, JFileChooser.class);
            List<JOptionPane> panes = all((JDialog) w, JOptionPane.class);
            // a dialog built off the event thread may show before its contents: look again later
            if (colours.isEmpty() && choosers.isEmpty() && panes.isEmpty()) continue;
            handled.put(w, true);
            if (!colours.isEmpty()) {
                colours.get(0).setColor((Color) next());
                ((JDialog) w).getRootPane().getDefaultButton().doClick();
            } else if (!choosers.isEmpty()) {
                JFileChooser chooser = choosers.get(0);
                Object a = next();
                if (a instanceof File[]) chooser.setSelectedFiles((File[]) a);
                if (a instanceof File) chooser.setSelectedFile((File) a);
                if (a == CANCEL) chooser.cancelSelection();
                else chooser.approveSelection();
            } else if (!panes.isEmpty()) {
                JOptionPane pane = panes.get(0);
                if (pane.getWantsInput()) {
                    Object a = next();
                    if (a == CANCEL) {
                        pane.setValue(JOptionPane.CANCEL_OPTION);
                    } else {
                        all(pane, JTextField.class).get(0).setText((String) a);
                        all(pane, JButton.class).get(0).doClick();
                    }
                } else {
                    messages.add(String.valueOf(pane.getMessage()));
                    all(pane, JButton.class).get(0).doClick();
                }
            }
        }
    }
}
