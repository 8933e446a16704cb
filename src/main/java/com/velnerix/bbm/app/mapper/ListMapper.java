/*
 * Gives Mapper implementations a shared list conversion built on their own map(), so subclasses
 * only supply single-item mapping.
 */
package com.velnerix.bbm.app.mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class ListMapper implements Mapper {

    // Maps each element and drops those that map to null.
    @Override
    public List mapList(List input) {
        List outputList = new ArrayList();
        // A null list yields an empty list, never null.
        if (input == null) {
            return outputList;
        }

        for (Object obj : input) {
            Object result = map(obj);
            if (result != null) {
                outputList.add(result);
            }
        }
        return outputList;
    }
}
