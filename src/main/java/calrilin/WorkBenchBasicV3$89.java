package calrilin;

import java.awt.Font;

class WorkBenchBasicV3$89 extends Thread {
  private final /* synthetic */ WorkBenchBasicV3$88 this$1;

  WorkBenchBasicV3$89(final WorkBenchBasicV3$88 this$1) {
    this.this$1 = this$1;
  }

  public void run() {
    this$1.this$0.cur_font_name = this$1.this$0.fontNames.getSelectedItem().toString();
    // Style 0 is Font.PLAIN; both text areas take the chosen name at the current size.
    Font f = new Font(this$1.this$0.cur_font_name, 0, this$1.this$0.cur_font_size);
    this$1.this$0.jt1.setFont(f);
    this$1.this$0.jt2.setFont(f);
    // The single-line fields always get size 14 and take only the new name.
    Font f2 = new Font(this$1.this$0.cur_font_name, 0, 14);
    this$1.this$0.jTextField1.setFont(f2);
    this$1.this$0.jTextField2.setFont(f2);
    this$1.this$0.con_textfield.setFont(f2);
  }
}
