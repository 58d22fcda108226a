/*
 * Restates org.json's toJSONString contract in the engine's own package, so classes that implement
 * it also satisfy org.json.JSONString.
 */
package org.dradevo.engine.json;

public interface JSONString extends org.json.JSONString {
    String toJSONString();
}
