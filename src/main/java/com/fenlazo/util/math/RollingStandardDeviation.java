/*
 * Computes the population standard deviation of a fixed-size ring of integer samples, using a
 * running sum and sample count.
 */
package com.fenlazo.util.math;

public class RollingStandardDeviation {
    // samples
    int max;
    int [] samples;
    int head;
    int count;
    int sum;
    boolean filled;
    
    public RollingStandardDeviation(int max) {
        this.max = max;
        // set up samples
        samples = new int[this.max];
        head = 0;
        count = 0;
        sum = 0;
        filled = false;
    }
    
    public double getStandardDeviation() {
        // first calculate average
        double avg = (double) sum/count;
        
        // calculate variance
        double var = 0;
        double delta;
        int index;
        
        // Walks all max slots starting from head, not only the count slots that were filled.
        for(int i=0; i<max; i++) {
            index = head + i;
            if(index >= samples.length) index = 0;
            delta = samples[index] - avg;
            var += delta * delta;
        }
        
        var /= count;
        
        return Math.sqrt(var);
        
    }
}
