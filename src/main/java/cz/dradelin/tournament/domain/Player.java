/*
 * Bean-style contract for a tournament player: order position, UUID and name.
 */
package cz.dradelin.tournament.domain;

public interface Player {
    int getOrderId();

    void setOrderId(final int orderId);

    String getUuid();

    void setUuid(final String uuid);

    String getName();

    void setName(final String name);
}
