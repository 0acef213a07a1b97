/*
 * Parks a calling thread on this object's monitor until another thread calls unBlock().
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication;

public class Block
{
    public void block() throws InterruptedException {
        synchronized (this) {
            wait();
        }
    }

    public void unBlock() {
        synchronized (this) {
            notify();
        }
    }
}
