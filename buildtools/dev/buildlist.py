import os,sys
cmd=sys.argv[1]
def get(pom):
    s=open(pom).read(); a=s.index('<build.list>')+len('<build.list>'); b=s.index('</build.list>')
    return [l.strip() for l in s[a:b].splitlines() if l.strip()]
def setl(pom,lst):
    s=open(pom).read(); a=s.index('<build.list>')+len('<build.list>'); b=s.index('</build.list>')
    open(pom,'w').write(s[:a]+'\n'+''.join('      '+l+'\n' for l in lst)+'    '+s[b:])
if cmd=='get': print('\n'.join(get(sys.argv[2])))
elif cmd=='set': setl(sys.argv[2],[l.strip() for l in open(sys.argv[3]) if l.strip()])
elif cmd=='union':  # union POM_OUT POM_A POM_B... : merges build lists (entries kept verbatim)
    out=[]
    for p in sys.argv[3:]:
        for l in get(p):
            if l not in out: out.append(l)
    setl(sys.argv[2],sorted(out))
elif cmd=='compress':
    WT,FP=sys.argv[2],sys.argv[3]; SRC=WT+'/src/main/java'
    ok=set()
    for d,_,fs in os.walk(FP+'/src'):
        for f in fs:
            if f.endswith(('.kt','.java')):
                rel=os.path.relpath(os.path.join(d,f),FP+'/src')
                if os.path.exists(os.path.join(SRC,rel)): ok.add(rel)
    allf=set()
    for d,_,fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt','.java')): allf.add(os.path.relpath(os.path.join(d,f),SRC))
    out=[]
    def walk(rel):
        full=os.path.join(SRC,rel) if rel else SRC
        names=sorted(os.listdir(full)); files=[os.path.join(rel,f) if rel else f for f in names]
        sub=[f for f in files if os.path.isdir(os.path.join(SRC,f))]
        src=[f for f in files if f in allf]
        under=[f for f in allf if f.startswith(rel+'/')] if rel else list(allf)
        if rel and under and all(f in ok for f in under): out.append(rel+'/**'); return
        srcok=[f for f in src if f in ok]
        if rel and src and len(srcok)==len(src) and len(src)>1: out.append(rel+'/*')
        else: out.extend(srcok)
        for s in sub: walk(s)
    walk('')
    open(FP+'/list.txt','w').write('\n'.join(out)+'\n')
