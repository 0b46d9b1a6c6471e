/*
 * Singleton object that declares no members.
 */
package com.valrorio.app.component.common.event

object BackHomeEvent {


}
