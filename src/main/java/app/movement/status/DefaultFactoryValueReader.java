package app.movement.status;

import app.movement.status.MovementStatusQuery.ListNode.Mapper.ListReader;
import d.c.a.f.m;
import d.c.a.k.o.d_2;

public
class DefaultFactoryValueReader implements m.c_2 {
  /**
   * The ListReader argument is discarded; instances hold no state.
   */
  public DefaultFactoryValueReader(ListReader reader) {
  }

  // Reads the list item as an object.
  @Override public Object a(m.b_2 map) {
    return ((d_2.a_2) map).a();
  }
}
