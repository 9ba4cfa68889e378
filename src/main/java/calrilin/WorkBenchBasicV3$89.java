/*
 * Applies the font name picked in fontNames: stores it in cur_font_name, which $91 also reads, and
 * uses it for both text areas and the three text fields.
 */
package calrilin;

import java.awt.Font;

class WorkBenchBasicV3$89 extends Thread {
  private final WorkBenchBasicV3$88 listener;

  WorkBenchBasicV3$89(final WorkBenchBasicV3$88 listener) {
    this.listener = listener;
  }

  public void run() {
    listener.bench.cur_font_name = listener.bench.fontNames.getSelectedItem().toString();
    // Both text areas take the chosen name at the current size.
    Font f = new Font(listener.bench.cur_font_name, Font.PLAIN, listener.bench.cur_font_size);
    listener.bench.jt1.setFont(f);
    listener.bench.jt2.setFont(f);
    // The fields jTextField1, jTextField2 and con_textfield always get size 14, whatever
    // cur_font_size holds.
    Font f2 = new Font(listener.bench.cur_font_name, Font.PLAIN, 14);
    listener.bench.jTextField1.setFont(f2);
    listener.bench.jTextField2.setFont(f2);
    listener.bench.con_textfield.setFont(f2);
  }
}
