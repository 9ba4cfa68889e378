/*
 * Thread started from a $9 listener that saves jt2 through saveText(2, ...) and then resets the
 * status bar.
 */
package calrilin;

class WorkBenchBasicV3$10 extends Thread{

	private final WorkBenchBasicV3$9 listener;

	WorkBenchBasicV3$10(WorkBenchBasicV3$9 listener){
		this.listener = listener;
	}

	public void run(){
		listener.bench.saveText(2, listener.bench.jt2);
		WorkBenchBasicV3.status_bar_text = "Status Bar";
		listener.bench.updateStatusBar();
	}

}
