/*
 * Stand-in for BMG's DomainService (com.ai.bmg.domain.model), written from this project's callers:
 * a service of a domain; its extension points belong to it.
 */
package com.ai.bmg.domain.model;

public class DomainService {
    private Long domainServiceId;

    public Long getDomainServiceId() { return domainServiceId; }
    public void setDomainServiceId(Long domainServiceId) { this.domainServiceId = domainServiceId; }
}
