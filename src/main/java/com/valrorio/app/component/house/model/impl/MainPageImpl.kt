/*
 * Declares MainPageImpl, an empty class with no members, body or supertype.
 */
package com.valrorio.app.component.house.model.impl

class MainPageImpl
