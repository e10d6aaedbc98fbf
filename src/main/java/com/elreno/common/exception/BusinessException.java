/*
 * Unchecked exception carrying a return code such as RSP_CODE_PARA_NOT_NULL beside its message;
 * the tests compare that code.
 */
package com.elreno.common.exception;

/** 业务异常，带返回码 */
public class BusinessException extends RuntimeException {
    private final String msgCode;

    public BusinessException(String msgCode, String message) {
        super(message);
        this.msgCode = msgCode;
    }

    public String getMsgCode() {
        return msgCode;
    }
}
