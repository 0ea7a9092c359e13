/*
 * Contract for running a request once or over several tries.
 */
package com.vivo.mobilead.net;

public abstract class HttpExecutor {
    public abstract Object execute() throws AdException;

    public abstract Object executeWithRetries(int tries) throws AdException;
}
