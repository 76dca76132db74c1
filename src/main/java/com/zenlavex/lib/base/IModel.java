package com.zenlavex.lib.base;

/**
 * The data side of a presenter.
 */
public interface IModel {

    void httpUtil();
}
