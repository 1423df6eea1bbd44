/*
 * Holds a player's order number, id text and name. Equality and hashing use only the id text, so a
 * player can equal any Player implementation whose getUuid returns the same text.
 */
package cz.dradelin.tournament.domain.impl;

import cz.dradelin.tournament.domain.Player;

import java.util.Objects;

/**
 * Players are identified by their UUID, so a copy read from a file equals the original.
 */
public class PlayerImpl implements Player {
    private int orderId;
    private String uuid;
    private String name;

    @Override
    public int getOrderId() {
        return orderId;
    }

    @Override
    public void setOrderId(final int orderId) {
        this.orderId = orderId;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Player)) {
            return false;
        }
        // Two players with a null uuid are unequal unless they are the same object, yet hashCode
        // gives both 0; the order number and the name never take part.
        return uuid != null && uuid.equals(((Player) object).getUuid());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uuid);
    }
}
