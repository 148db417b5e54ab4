package com.drarovik.main.chaosw.widget;

/**
 * Raises the drawn value of a CircleProgress from 0 to its progress in about a second.
 */
class DataAnimThread extends Thread {
    private static final int STEPS = 50;
    final CircleProgress view;

    DataAnimThread(CircleProgress view) {
        this.view = view;
    }

    @Override
    public void run() {
        double target = view.currProgress;
        for (int i = 1; i <= STEPS; i++) {
            // 50 steps of 20 ms take about 1 s. For example, a target of 80 draws 1.6, 3.2 … 80.
            view.temp = target * i / STEPS;
            // postInvalidate is used because this runs off the UI thread.
            view.postInvalidate();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
