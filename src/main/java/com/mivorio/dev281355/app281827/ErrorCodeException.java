/*
 * Checked exception that carries a numeric error code and the ErrorSource that raised it, along
 * with its message.
 */
package com.mivorio.dev281355.app281827;

public final class ErrorCodeException extends Exception
{
	public ErrorCodeException(ErrorSource errorSource, String errorDescription, int errorCode)
	{
		super(errorDescription);
		source = errorSource;
		this.errorCode = errorCode;
	}
	
	public final int getErrorCode()
	{
		return errorCode;
	}
	
    /**
     * The 0 initializer is always replaced by the constructor's value.
     */
    private int errorCode = 0;
    final ErrorSource source;
}
