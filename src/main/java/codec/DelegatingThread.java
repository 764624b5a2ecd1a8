/*
 * Thread whose body simply runs the owning ThreadedCodec's run method.
 */
package codec;

class DelegatingThread extends Thread {
    final ThreadedCodec owner;

    DelegatingThread(ThreadedCodec owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.run();
    }
}
