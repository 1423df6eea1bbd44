<?xml version="1.0" encoding="UTF-8"?>
<!-- Players order of a round (the document of PlayersOrderObjectReader) as XSL-FO. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:fo="http://www.w3.org/1999/XSL/Format">

  <xsl:template match="/tournament">
    <fo:root font-family="DejaVu Sans" font-size="10pt">
      <fo:layout-master-set>
        <fo:simple-page-master master-name="page" page-width="21cm" page-height="29.7cm" margin="1.5cm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="page">
        <fo:flow flow-name="xsl-region-body">
          <fo:block font-size="16pt" font-weight="bold" space-after="4pt">
            <xsl:value-of select="totalResultsTitle"/>
          </fo:block>
          <fo:block font-size="12pt"><xsl:value-of select="tournamentIdentification"/></fo:block>
          <fo:block space-after="10pt"><xsl:value-of select="licence"/></fo:block>
          <fo:table table-layout="fixed" width="100%" border-collapse="collapse">
            <fo:table-column column-width="1.2cm"/>
            <fo:table-column column-width="1.2cm"/>
            <fo:table-column column-width="4.5cm"/>
            <fo:table-column column-width="1.8cm"/>
            <fo:table-column column-width="3.8cm"/>
            <fo:table-column column-width="1.9cm"/>
            <fo:table-column column-width="1.9cm"/>
            <fo:table-column column-width="1.7cm"/>
            <fo:table-body>
              <xsl:apply-templates select="player"/>
            </fo:table-body>
          </fo:table>
          <fo:block space-before="10pt" font-size="8pt"><xsl:value-of select="generatedBy"/></fo:block>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>

  <xsl:template match="player">
    <fo:table-row border-bottom="0.5pt solid #808080">
      <fo:table-cell padding="2pt"><fo:block><xsl:value-of select="resultOrderId"/>.</fo:block></fo:table-cell>
      <fo:table-cell padding="2pt"><fo:block>[<xsl:value-of select="playerOrderId"/>]</fo:block></fo:table-cell>
      <fo:table-cell padding="2pt"><fo:block font-weight="bold"><xsl:value-of select="name"/></fo:block></fo:table-cell>
      <fo:table-cell padding="2pt">
        <fo:block><xsl:value-of select="points"/><xsl:value-of select="pointsAbbreviation"/></fo:block>
      </fo:table-cell>
      <fo:table-cell padding="2pt"><fo:block><xsl:value-of select="pairsString"/></fo:block></fo:table-cell>
      <fo:table-cell padding="2pt"><fo:block><xsl:value-of select="totalPointsString"/></fo:block></fo:table-cell>
      <fo:table-cell padding="2pt"><fo:block><xsl:value-of select="totalBallsString"/></fo:block></fo:table-cell>
      <fo:table-cell padding="2pt"><fo:block><xsl:value-of select="totalWinSetsString"/></fo:block></fo:table-cell>
    </fo:table-row>
  </xsl:template>
</xsl:stylesheet>
