package com.bridetor.nxybank.stub;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). One area's endpoints. A class of this package whose name ends in "Endpoints" and that
 * implements this interface is found and registered when the server starts (see AreaFinder), so
 * each area keeps its endpoints in its own class and no shared list needs editing.
 */
public interface Area {

    void register(Registry endpoints, BankState state);
}
