/*
 * Service item read through getters only. Its label sits in the nested TypeEval, which is null
 * unless filled, so getTypeEval().getName() needs a null check.
 */
package com.valrorio.app.component.window.entity;

/**
 * 办事事项
 */
public class Business {
    private int id;
    private String name;
    private TypeEval typeEval;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TypeEval getTypeEval() {
        return typeEval;
    }

    public static class TypeEval {
        private String name;

        public String getName() {
            return name;
        }
    }
}
