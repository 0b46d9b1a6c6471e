/*
 * Declares a class with no fields or methods; it holds no state.
 */
package com.valrorio.app.component.user.contract.impl;

public class DataDctionaryPresenter {
}
