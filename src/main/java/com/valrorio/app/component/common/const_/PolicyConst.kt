/*
 * Policy component and index action strings, kept on a companion object.
 */
package com.valrorio.app.component.common.const_

class PolicyConst {
    companion object {

        val COMPONENT_POLICY="ComponentPolicyIndex"
        val ACTION_GET_INDEX_POLICY="getIndexPolicy"
    }
}
