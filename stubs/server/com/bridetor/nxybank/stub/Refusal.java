package com.bridetor.nxybank.stub;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). Thrown by an endpoint (or a state helper it calls) to refuse a request: the reply is
 * {"ec": ec, "em": em}, sent the same way as a normal reply. ec is non-zero; em tells why.
 */
public class Refusal extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public final String ec;
    public final String em;

    public Refusal(String ec, String em) {
        super(ec + " " + em);
        this.ec = ec;
        this.em = em;
    }
}
