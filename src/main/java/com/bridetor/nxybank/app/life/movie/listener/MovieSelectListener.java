/*
 * Callback contract that reports which cinema was picked, by its index.
 */
package com.bridetor.nxybank.app.life.movie.listener;

public interface MovieSelectListener {

	void onSelect(int cinemaIndex);
}
