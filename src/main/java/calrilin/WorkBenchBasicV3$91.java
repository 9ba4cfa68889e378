package calrilin;

import java.awt.Font;

class WorkBenchBasicV3$91 extends Thread {
  private final /* synthetic */ WorkBenchBasicV3$90 this$1;

  WorkBenchBasicV3$91(final WorkBenchBasicV3$90 this$1) {
    this.this$1 = this$1;
  }

  public void run() {
    Number nub;
    int size = 0;
    try {
      // A non-numeric selection returns without changing cur_font_size or any font.
      nub = Integer.parseInt(this$1.this$0.fontSizes.getSelectedItem().toString());
      size = nub.intValue();
    }
    catch (NumberFormatException e) {
      return;
    }
    this$1.this$0.cur_font_size = size;
    // Only the two text areas take the new size; the single-line fields are left unchanged.
    Font f = new Font(this$1.this$0.cur_font_name, 0, this$1.this$0.cur_font_size);
    this$1.this$0.jt1.setFont(f);
    this$1.this$0.jt2.setFont(f);
  }
}
