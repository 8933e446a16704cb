/*
 * Untyped contract for converting one object or a whole list.
 */
package com.velnerix.bbm.app.mapper;

import java.util.List;

public interface Mapper {

    List mapList(List list);

    Object map(Object object);
}
