/*
 * Applies the size picked in fontSizes to jt1 and jt2, keeping the current font name.
 */
package calrilin;

import java.awt.Font;

class WorkBenchBasicV3$91 extends Thread {
  private final WorkBenchBasicV3$90 listener;

  WorkBenchBasicV3$91(final WorkBenchBasicV3$90 listener) {
    this.listener = listener;
  }

  public void run() {
    Number nub;
    int size = 0;
    try {
      // An entry of "16" gives size 16, while a non-numeric entry throws and returns below,
      // leaving cur_font_size and both fonts unchanged.
      nub = Integer.parseInt(listener.bench.fontSizes.getSelectedItem().toString());
      size = nub.intValue();
    }
    catch (NumberFormatException e) {
      return;
    }
    listener.bench.cur_font_size = size;
    Font f = new Font(listener.bench.cur_font_name, Font.PLAIN, listener.bench.cur_font_size);
    listener.bench.jt1.setFont(f);
    listener.bench.jt2.setFont(f);
  }
}
