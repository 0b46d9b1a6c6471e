/*
 * Empty marker interface that AbsModel implements to tag model classes.
 */
package com.valrorio.app.component.lib.core.framework.mvp

interface BaseModel
